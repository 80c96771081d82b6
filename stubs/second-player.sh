#!/usr/bin/env bash
# Stand-in for a second game client: once run/lan-port.txt exists, it joins that LAN world as Steve.
cd "${1:-run}" || exit 1
for _ in $(seq 600); do
    [ -s lan-port.txt ] && exec echo Steve > "/dev/tcp/localhost/$(cat lan-port.txt)"
    sleep 0.5
done

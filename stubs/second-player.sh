#!/usr/bin/env bash
# Stand-in for a second game client: it joins the LAN world in run/lan-port.txt as Steve.
cd run || exit
for _ in $(seq 600); do
    [ -s lan-port.txt ] && exec echo Steve > "/dev/tcp/localhost/$(cat lan-port.txt)"
    sleep 0.5
done

// Game stand-in: integrated server; on LAN each connection sends a player's name.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.net.*;
import java.util.Scanner;
import java.util.concurrent.*;

public class class_1132 implements Executor {
	final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	final class_3218 overworld = new class_3218();
	final class_3324 playerList = new class_3324();
	ServerSocket lan;
	boolean ready;

	void method_3748() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		ready = true;
	}

	/**
	 * Listens on loopback for one name line per connection, where the game opens a real network
	 * listener for LAN clients.
	 */
	public boolean method_3763(class_1934 gameMode, boolean cheats, int port) {
		try {
			lan = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		} catch (IOException e) {
			return false;
		}
		new Thread(() -> {
			while (true) {
				try (Socket socket = lan.accept()) {
					class_3222 player = new class_3222(overworld, new GameProfile(new Scanner(socket.getInputStream()).nextLine()));
					player.method_7336(gameMode);
					execute(() -> {
						playerList.method_14571().add(player);
						overworld.method_8649(player);
					});
				} catch (Exception e) {
					return;
				}
			}
		}).start();
		return true;
	}

	public void execute(Runnable task) { tasks.add(task); }
	public class_3218 method_30002() { return overworld; }
	public class_3324 method_3760() { return playerList; }
	public boolean method_3820() { return ready; }
	public boolean method_3860() { return lan != null; }
}

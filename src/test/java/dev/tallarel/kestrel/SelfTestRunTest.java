package dev.tallarel.kestrel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The self-test run as a user runs it: the game started through the loader, in its own process. */
class SelfTestRunTest {
    @TempDir
    Path dir;

    private List<String> run(boolean steveJoins) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
            "net.fabricmc.loader.Launcher").directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("log").toFile());
        builder.environment().put("KESTREL_SELFTEST", "true");
        builder.environment().put("KESTREL_SELFTEST_PORT", Integer.toString(port));
        Process game = builder.start();
        while (steveJoins && game.isAlive() && !Files.exists(dir.resolve("lan-port.txt"))) {
            Thread.sleep(100);
        }
        if (steveJoins) {
            try (Socket steve = new Socket("localhost", port)) {
                steve.getOutputStream().write("Steve\n".getBytes());
            }
        }
        assertTrue(game.waitFor(3, TimeUnit.MINUTES));
        return Files.readAllLines(dir.resolve("kestrel-selftest.txt"));
    }

    @Test
    void passesWithSteve() throws Exception {
        List<String> report = run(true);
        assertEquals("Kestrel self-test: PASSED", report.get(0), String.join("\n", report));
        assertTrue(report.contains("INFO  last frame drew: 2 see-through, 2 hitboxes, 4 name tags"));
        assertEquals(List.of("Cow occluded=true", "Pig occluded=true", "Cow occluded=false", "Player occluded=true"),
            report.stream().filter(line -> line.contains("occluded=")).map(line -> line.substring(6, line.indexOf(" outline"))).toList());
        for (String shot : List.of("01-gui-menu", "02-world-per-pixel", "02b-world-whole-model", "03-gui-in-world")) {
            int pixel = ImageIO.read(new File(dir.toFile(), "screenshots/" + shot + ".png")).getRGB(330, 50);
            // The shots of Kestrel's screen show its first button there; the world is not drawn.
            assertEquals(shot.contains("gui"), pixel != 0xFF000000, shot);
        }
    }

    @Test
    void failsWithoutSecondPlayer() throws Exception {
        List<String> report = run(false);
        assertEquals("Kestrel self-test: FAILED", report.get(0));
        assertTrue(report.contains("FAIL  the second player never joined — the group scenario was not exercised"));
    }
}

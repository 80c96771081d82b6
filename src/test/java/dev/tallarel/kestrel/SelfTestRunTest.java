package dev.tallarel.kestrel;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The self-test as a user runs it: the game started through the loader in a process of its own. */
class SelfTestRunTest {
    @TempDir
    Path dir;

    private List<String> run(boolean steveJoins) throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        ProcessBuilder game = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.Launcher");
        game.environment().put("KESTREL_SELFTEST", "true");
        game.environment().put("KESTREL_SELFTEST_PORT", "" + port);
        Process process = game.directory(dir.toFile()).inheritIO().start();
        while (steveJoins && !Files.exists(dir.resolve("lan-port.txt"))) {
            Thread.sleep(100);
        }
        if (steveJoins) {
            new Socket("localhost", port).getOutputStream().write("Steve\n".getBytes());
        }
        assertTrue(process.waitFor(3, TimeUnit.MINUTES));
        return Files.readAllLines(dir.resolve("kestrel-selftest.txt"));
    }

    @Test
    void passesWithSteve() throws Exception {
        List<String> report = run(true);
        assertEquals("Kestrel self-test: PASSED", report.get(0));
        assertTrue(report.contains("INFO  last frame drew: 2 see-through, 2 hitboxes, 4 name tags"));
        assertEquals(List.of("Cow occluded=true", "Pig occluded=true", "Cow occluded=false", "Player occluded=true"),
            report.stream().filter(line -> line.contains("occluded=")).map(line -> line.substring(6, line.indexOf(" out"))).toList());
        for (String shot : List.of("01-gui-menu", "02-world-per-pixel", "02b-world-whole-model", "03-gui-in-world")) {
            // Kestrel's screen has its first button there; the world is not drawn.
            int pixel = ImageIO.read(new File(dir.toFile(), "screenshots/" + shot + ".png")).getRGB(330, 50);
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

/*
 * Drives the plugin end to end through the stub server. Each test feeds script lines to
 * Server.main and checks the captured output and the config file. JUnit makes a new instance per
 * test, so each test gets a fresh temporary server folder. The second run in throwAndSwap reuses
 * its folder to see the edited config.
 */
package me.fenrorex.snowballs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Test;

public class SnowballsTest {

    /**
     * The word after the coordinates becomes Al's only permission, so he may use /givesnowball.
     */
    private static final String AL = "join Al 0 0 0 demo.snowballs.give";

    private final Path dir = Files.createTempDirectory("server");
    private final Path config = dir.resolve("plugins/Snowballs/config.yml");

    public SnowballsTest() throws Exception {
    }

    private String run(String... lines) throws Exception {
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The stub server reads player lines from System.in until it ends and prints messages to
        // System.out, so both are swapped in here.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(new String[] {dir.toString()});
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    public void enable() throws Exception {
        assertTrue(run().contains("Teleportation Balls was successfully enabled!"));
        assertTrue(new String(Files.readAllBytes(config)).contains("max-distance: 30"));
    }

    @Test
    public void give() throws Exception {
        String out = run(AL, "join Bo 0 0 0", "Al /givesnowball", "Al info", "Bo /givesnowball", "Bo info",
                "console /givesnowball");
        assertTrue(out.contains("[Al] §aYou received a teleport snowball!\nAl at 0.0 0.0 0.0 holds [1 SNOW_BALL "
                + "§bTeleport Snowball [§7Hit a player to swap places with them., §"));
        // Bo joined with no permission words, so he is refused. The console line has no [name]
        // prefix because the console sender prints bare.
        assertTrue(out.endsWith("[Bo] §cYou do not have permission to do that!\nBo at 0.0 0.0 0.0 holds []\n"
                + "§cOnly players can execute this command!\n"));
    }

    @Test
    public void throwAndSwap() throws Exception {
        // A plain snowball and a left click swap no one.
        String out = run(AL, "join Bo 3 4 0", "give Bo SNOW_BALL 1", "Bo use", "Al hit", "Al /givesnowball",
                "Al /givesnowball", "Al use LEFT_CLICK_AIR", "Al use", "Al info", "Bo hit", "Al use", "Al info",
                "Bo info");
        assertTrue(out.contains("Al at 0.0 0.0 0.0 holds [1 SNOW_BALL"));
        // Bo's hit swapped Al to 3 4 0 and Bo to the origin, and Al's last throw emptied his hand.
        assertTrue(out.endsWith("Al at 3.0 4.0 0.0 holds []\nBo at 0.0 0.0 0.0 holds []\n"));

        // An edited config.yml is kept and used; the keys it lacks come from the defaults.
        Files.write(config, "max-distance: 4".getBytes());
        out = run(AL, "join Bo 3 4 0", "Al /givesnowball", "Al use", "Bo hit", "Bo info");
        // The players stand 5 apart (a 3-4-5 triangle), beyond the edited limit of 4, so Bo stays
        // put.
        assertTrue(out.endsWith("[Al] §cThat player is too far away!\nBo at 3.0 4.0 0.0 holds []\n"));
        assertEquals("max-distance: 4", new String(Files.readAllBytes(config)));
    }

}

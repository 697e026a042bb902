package ca.branedex.ClassicFly;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

//Types lines into the stand-in server, as a user does, and reads what it prints
class ClassicFlyTest {
	static final Logger LOG = Logger.getLogger("ClassicFly");
	static final File CONFIG = new File("plugins/ClassicFly/config.yml");
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	static{
		// The handler looks up System.out for each record, so plug-in log lines go into whichever
		// buffer start installed.
		LOG.addHandler(new Handler(){
			public void publish(LogRecord r){
				System.out.println(r.getMessage());
			}
			public void flush(){
			}
			public void close(){
			}
		});
	}

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(printed, true));
		// Deleted so that enabling the plug-in has to create it again; startAndStop checks that it
		// did.
		CONFIG.delete();
		server = new Server();
	}

	//What the lines print, one line each
	String type(String... lines) throws Exception {
		printed.reset();
		for(String line : lines){
			server.type(line);
		}
		// Two printed lines "GLASS" and "AIR" become "GLASS|AIR"; the trim drops the final line
		// separator.
		return printed.toString().trim().replace(System.lineSeparator(), "|");
	}

	@Test
	void leavingEndsFlying() throws Exception {
		// After quit ends flying, moving to 5.5 64 5.5 puts no square under the player, so 5 63 5
		// reads AIR.
		type("/fly", "quit", "block 0 63 0 GLASS", "move 5.5 64 5.5");
		assertEquals("GLASS|AIR|[Steve] §aYou have started flying!|1 platforms removed",
				type("block 0 63 0", "block 5 63 5", "/fly", "stop"));
	}

	@Test
	void startAndStop() throws Exception {
		assertTrue(CONFIG.exists());
		assertEquals("[Steve] §cToo many argumnets!|[Steve] /fly|[Steve] §cToo few argumnets!|[Steve] /up <blocks>|[Steve] §cToo few argumnets!|[Steve] /DOWN <blocks>",
				type("/fly 1", "/up", "/DOWN"));
		type("block 1 63 1 GLASS", "/fly");
		assertEquals("1 platforms removed|GLASS|AIR", type("stop", "block 1 63 1", "block -1 63 -1"));
	}

	@Test
	void flyTogglesTheSquare() throws Exception {
		assertEquals("[Steve] §aYou have started flying!|GLASS|GLASS|GLASS|AIR|AIR",
				type("/fly", "block -1 63 -1", "block 0 63 0", "block 1 63 1", "block 2 63 0", "block 0 64 0"));
		assertEquals("[Steve] §aYou have stopped flying!|AIR|AIR", type("/fly", "block -1 63 -1", "block 0 63 0"));
	}

	@Test
	void upAndDown() throws Exception {
		assertEquals("[Steve] §aYour not flying!|[Steve] /up <blocks>|Player only command, no consoles allowed!|/down <blocks>",
				type("/up 1", "down 1"));
		type("/fly", "block 0 72 0 GLASS");
		// From y 64, up 5 reaches 69; with glass at 0 72 0, up 2 and up 3 are both refused.
		assertEquals("[Steve] §aYou have gone up 5 blocks!|[Steve] §aTheres a block in the way!|[Steve] §aTheres a block in the way!|x 0.5, y 69.0, z 0.5",
				type("/up 5", "/up 2", "/up 3", "where"));
		assertEquals("[Steve] §aYou have gone down 3 blocks!|x 0.5, y 66.0, z 0.5", type("/down 3", "where"));
		// Up 300 stops at y 256, and down 300 stops at y 6.
		type("/up 300");
		assertEquals("x 0.5, y 256.0, z 0.5", type("where"));
		type("/down 300");
		assertEquals("x 0.5, y 6.0, z 0.5", type("where"));
		assertEquals("[Steve] §aThats not a number!!!|[Steve] /down <blocks>|[Steve] §cToo many argumnets!|[Steve] /up <blocks>",
				type("/down x", "/up 1 2"));
	}

	@Test
	void squareFollows() throws Exception {
		type("block -1 63 0 CHEST diamonds", "/fly", "move 1.5 64 0.5");
		assertEquals("CHEST diamonds|GLASS|GLASS", type("block -1 63 0", "block 0 63 0", "block 2 63 1"));
		type("/fly");
		assertEquals("AIR|AIR", type("block 0 63 0", "block 2 63 1"));
	}

	@Test
	void sneakDrops() throws Exception {
		type("/fly", "sneak");
		// The first sneak left y at 64; the second drops the player one block, and the square
		// moves to y 62.
		assertEquals("x 0.5, y 64.0, z 0.5|x 0.5, y 63.0, z 0.5|GLASS|AIR", type("where", "sneak", "where", "block 0 62 0", "block 0 63 0"));
		type("block 5 63 5 GLASS", "move 5.5 64 5.5", "sneak", "sneak");
		assertEquals("x 5.5, y 64.0, z 5.5", type("where"));
	}
}

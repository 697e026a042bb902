package ca.branedex.ClassicFly;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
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
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	Server server;

	static{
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
		server = new Server();
	}

	//What the lines print, one line each
	String type(String... lines) throws Exception {
		printed.reset();
		for(String line : lines){
			server.type(line);
		}
		return printed.toString().trim().replace(System.lineSeparator(), "|");
	}

	@Test
	void leavingEndsFlying() throws Exception {
		type("/fly", "quit", "block 0 63 0 GLASS", "move 5.5 64 5.5");
		assertEquals("GLASS|AIR|[Steve] §aYou have started flying!|1 platforms removed",
				type("block 0 63 0", "block 5 63 5", "/fly", "stop"));
	}
}

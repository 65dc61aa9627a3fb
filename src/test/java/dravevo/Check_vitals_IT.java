/*
 * Integration tests run the built jar in a child JVM, pass a three-sensor JSON argument, and
 * compare everything it prints with the expected alert lines. run starts the process in a chosen
 * working directory, collects its output, checks that it exits with 0, and returns the text.
 */
package dravevo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;

/*
 * Starts the packaged program as the README does, in a child java -jar process
 */
public class Check_vitals_IT {

	static final File jar = new File("target/Dravevo.jar").getAbsoluteFile();

	static String run(File folder, String json) throws Exception
	{
		String java = System.getProperty("java.home") + "/bin/java";
		// stderr is merged into stdout, so error messages are also part of the compared output.
		Process p = new ProcessBuilder(java, "-jar", jar.getPath(), json).directory(folder).redirectErrorStream(true).start();
		// All output is read before waitFor, so a full pipe cannot stall the child.
		String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The output is the failure message, so a nonzero exit shows what the program printed.
		assertEquals(output, 0, p.waitFor());
		return output;
	}

	static String json(String temp, String oxygen, String bp)
	{
		return "{\"sensor_1\":\"s1#temp#" + temp + "\",\"sensor_2\":\"s2#spo2#" + oxygen + "\",\"sensor_3\":\"s3#bp#" + bp + "\"}";
	}

	@Test
	public void above_thresholds() throws Exception
	{
		assertEquals("BP high!\nDon't supply oxygen!\nPatient has high fever!\n", run(jar.getParentFile(), json("0.9", "0.4", "0.6")));
	}

	@Test
	public void at_thresholds() throws Exception
	{
		// These lower values expect the low-side messages for all three sensors.
		assertEquals("BP low!\nSupply oxygen!\nIncrease temperature, patient cold!\n", run(jar.getParentFile(), json("0.8", "0.3", "0.5")));
	}

	@Test
	public void no_jar_in_folder() throws Exception
	{
		// A fresh empty temp directory is the working folder, and the program must still exit with
		// 0 there.
		File folder = Files.createTempDirectory("dravevo").toFile();
		assertEquals("File not found!\n", run(folder, json("0.9", "0.4", "0.6")));
	}
}

/*
 * Reads three sensor readings from a JSON object in the first argument and prints one advice line
 * per vital sign. main loads dravevo.Check_vitals from Dravevo.jar into the shared field c, parses
 * each reading and compares it with a fixed threshold. The chosen static wrapper finds the
 * Check_vitals method of its own name by reflection and invokes it on a fresh instance, so c must
 * be set before any wrapper runs.
 */
package dravevo;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class Check_vitals_interface {

	/**
	 * Loaded class shared by main and every wrapper; it stays null until main assigns it, and a
	 * wrapper called earlier fails with a NullPointerException.
	 */
	public static Class c;
	
	public static void main(String[] args) throws IllegalAccessException, IllegalArgumentException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException, MalformedURLException, InstantiationException, ParseException {
		
			
		// Relative path, so the jar is looked up in the process's working directory; if it is
		// absent the program prints a message and exits with status 0.
		File file = new File("Dravevo.jar");
		
		if (!file.exists())
		{
			System.out.println("File not found!");
			System.exit(0);
		}
		
		URL url = file.toURI().toURL();
		URLClassLoader classLoader = new URLClassLoader(new URL[]{url});
		
		c = Class.forName("dravevo.Check_vitals", true, classLoader);
				
		JSONObject obj = (JSONObject) new JSONParser().parse(args[0]);
		
		String oxygen_sensor = (String) obj.get("sensor_2");
		// A reading is the third '#'-separated field, e.g. "x#y#0.42" gives 0.42; a missing key
		// gives null and a NullPointerException, and fewer than three fields an
		// ArrayIndexOutOfBoundsException.
		double oxygen_level =Double.parseDouble(oxygen_sensor.split("#")[2]);		
		
		String temp_sensor = (String) obj.get("sensor_1");
		double temp_level =Double.parseDouble(temp_sensor.split("#")[2]);	
		
		String bp_sensor = (String) obj.get("sensor_3");
		double bp_level =Double.parseDouble(bp_sensor.split("#")[2]);
		
		/*
		 * BP,blood oxygen and body temperature
		 */
		if(bp_level > 0.5)
			System.out.println(high_bp(bp_level));
		else
			System.out.println(low_bp(bp_level));
		
		// Each check uses strict greater-than, so a value equal to its threshold takes the else
		// branch: oxygen 0.3 calls give_oxygen, BP 0.5 calls low_bp.
		if (oxygen_level > 0.3)
			System.out.println(normal_oxygen(oxygen_level));
		else 
			System.out.println(give_oxygen(oxygen_level));
		
		// Temperature 0.9 calls cool_down; 0.8 or lower calls heat_up.
		if(temp_level > 0.8)
			System.out.println(cool_down(temp_level));
		else
			System.out.println(heat_up(temp_level));
	}

	/*
	 * Below are the 6 methods that call those of the same name in Check_vitals via reflection
	 */
	
	public static Object give_oxygen(double oxygen_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		// The double is boxed to Double here and unboxed by invoke into the target's double
		// parameter.
		Object[] params = new Object[]{oxygen_level};
		Object response = null;
		
		// Scans all declared methods by name; if none matches, response stays null and main prints
		// "null".
		Method[] m = c.getDeclaredMethods();
		
		for (Method m1 : m)
		{
			if (m1.getName().equals("give_oxygen"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				// c.newInstance needs an accessible no-argument constructor; a new Check_vitals
				// object is made on every call, since the targets are instance methods.
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
	public static Object normal_oxygen(double oxygen_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		Object[] params = new Object[]{oxygen_level};
		Object response = null;
		
		Method[] m = c.getDeclaredMethods();
		
		for (Method m1 : m)
		{
			if (m1.getName().equals("normal_oxygen"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
	public static Object heat_up(double temp_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		Object[] params = new Object[]{temp_level};
		Object response = null;
		Method[] m = c.getDeclaredMethods();
		for (Method m1 : m)
		{
			if (m1.getName().equals("heat_up"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
	public static Object cool_down(double temp_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		Object[] params = new Object[]{temp_level};
		Object response = null;
		Method[] m = c.getDeclaredMethods();
		for (Method m1 : m)
		{
			if (m1.getName().equals("cool_down"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
	public static Object low_bp(double bp_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		Object[] params = new Object[]{bp_level};
		Object response = null;
		Method[] m = c.getDeclaredMethods();
		for (Method m1 : m)
		{
			// The name match is exact and case-sensitive, so this string must track the method
			// name in Check_vitals.
			if (m1.getName().equals("low_bp"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
	public static Object high_bp(double bp_level) throws NoSuchMethodException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InstantiationException
	{
		Object[] params = new Object[]{bp_level};
		Object response = null;
		Method[] m = c.getDeclaredMethods();
		for (Method m1 : m)
		{
			if (m1.getName().equals("high_bp"))
			{
				Method me = c.getDeclaredMethod(m1.getName(), m1.getParameterTypes());
				response = me.invoke(c.newInstance(), params);
			}
		}
		return response;
	}
	
}

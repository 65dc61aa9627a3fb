/*
 * Holds the advice messages that the reflection wrappers in Check_vitals_interface load from the
 * jar; each method returns one fixed string, and which one is shown depends on thresholds applied
 * by that caller.
 */
package dravevo;

public class Check_vitals {
	
	public String give_oxygen(double oxygen_level)
	{
		String response = "Supply oxygen!";
		return response;
	}	
	
	public String normal_oxygen(double oxygen_level)
	{
		String response = "Don't supply oxygen!";
		return response;
	}
	
	public String heat_up (double temp_level)
	{
		String response="Increase temperature, patient cold!";
		return response;
	}
	
	public String cool_down (double temp_level)
	{
		String response="Patient has high fever!";
		return response;
	}
	
	public String low_bp (double bp_level)
	{
		String response="BP low!";
		return response;
	}
	
	public String high_bp (double bp_level)
	{
		String response="BP high!";
		return response;
	}
}

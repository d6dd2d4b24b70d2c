/*
 * Declares no members, so an instance carries no event data.
 */
package vw;

public class EventArgs
{
	
}

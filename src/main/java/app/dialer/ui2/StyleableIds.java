/*
 * Holds two fixed arrays of attribute resource ids, stored as plain int constants.
 */
package app.dialer.ui2;

public abstract class StyleableIds
{
	public static final int[] layoutAttrs =
		{
			2130970028,
			2130970047
		};
	
	public static final int[] themeAttrs =
		{
			2130968631,
			2130968640,
			2130968719,
			2130968991,
			2130969072,
			2130969286,
			2130970111
		};
}

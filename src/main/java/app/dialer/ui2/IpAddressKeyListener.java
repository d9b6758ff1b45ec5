/*
 * Limits text input to an IPv4-style address. It combines the digit filter of NumberKeyListener
 * with a check of the full text the edit would produce, whose dot-separated parts are
 * range-checked.
 */
package app.dialer.ui2;

import android.text.InputType;
import android.text.Spanned;
import android.text.method.NumberKeyListener;

public final class IpAddressKeyListener extends NumberKeyListener
{
	public static final char[] DIGITS_AND_DOT = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '.' };
	/**
	 * Not assigned in this class; getAcceptedChars returns whatever the creator stores here.
	 */
	public char[] acceptedChars;

	public static IpAddressKeyListener instance = null;

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
	{
		// A non-null result from the base filter means it dropped some characters; the rest of the
		// method then works on that shorter text from index 0.
		CharSequence filteredSource = super.filter(source, start, end, dest, dstart, dend);

		if (filteredSource != null)
		{
			source = filteredSource;
			start = 0;
			end = filteredSource.length();
		}

		int dlen = dest.length();

		int dotPos = -1;
		if (dstart > 0)
		{
			char c = dest.charAt(dstart - 1);
			if (c == '.')
			{
				dotPos = dstart - 1;
			}
		}
		if (dotPos == -1)
		{
			if (dend < dlen)
			{
				char c = dest.charAt(dend);
				if (c == '.')
				{
					dotPos = dend;
				}
			}
		}
		if (dotPos == -1)
		{
			for (int i = 0; i < dstart; i++)
			{
				char c = dest.charAt(i);
				if (c == '.')
				{
					dotPos = i;
				}
			}
		}
		if (dotPos == -1)
		{
			for (int i = dend; i < dlen; i++)
			{
				char c = dest.charAt(i);
				if (c == '.')
				{
					dotPos = i;
				}
			}
		}

		for (int i = end - 1; i >= start; i--)
		{
			char c = source.charAt(i);
		}

		// Null keeps the edit as typed; otherwise the base filter's shorter text is used.
		CharSequence result = (filteredSource == null ? null : source);

		String ip = dest.toString();
		// Builds the text as it would look after the edit: typing "9" at the end of "192.25"
		// (dstart = dend = 6) gives "192.259", whose last part fails the range check.
		String newStr = ip.substring(0, dstart) + source.subSequence(start, end) + ip.substring(dend);
		// Two dots in a row give an empty part, which the loop accepts, and split drops trailing
		// empty parts.
		String[] tokens = newStr.split("\\.");

		// Each dot-separated part must be empty or a number from 0 to 255.
		for (int i = 0; i < tokens.length; i++)
		{
			try
			{
				if (tokens[i].length() == 0)
					continue;
				else
				{
					// Returning the empty string rejects the typed characters and leaves the field
					// as it was.
					if (Integer.valueOf(tokens[i]) > 255 || Integer.valueOf(tokens[i]) < 0)
						return "";
					else
						continue;
				}
			}
			catch (Exception e)
			{
				return "0";
			}
		}
		return result;
	}

	@Override
	public final char[] getAcceptedChars()
	{
		return acceptedChars;
	}

	@Override
	public final int getInputType()
	{
		// Asks the keyboard for numeric input with a decimal point.
		return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
	}
}

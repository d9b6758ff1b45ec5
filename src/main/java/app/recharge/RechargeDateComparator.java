/*
 * Comparator that casts both arguments to RechargeDateComparator and, for each one, parses a date
 * with the pattern dd-MM-yyyy HH:mm:ss. A ParseException is printed and the date stays null. The
 * method returns 0 unless both parses yield a date, in which case it throws.
 */
package app.recharge;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

public final class RechargeDateComparator implements Comparator {

	@Override
	public final int compare(Object obj, Object obj2) {
		RechargeDateComparator e = (RechargeDateComparator) obj;
		RechargeDateComparator e2 = (RechargeDateComparator) obj2;
		e.getClass();
		// A new SimpleDateFormat is built on each call because that class is not thread-safe to
		// share.
		DateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
		Date dt2 = null;

		try {
			dt2 = simpleDateFormat.parse(null);
		} catch (ParseException e4) {
			e4.printStackTrace();
		}
		if (dt2 != null) {
			e2.getClass();
			DateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
			Date dt = null;
			try {
				dt = simpleDateFormat2.parse(null);
			} catch (ParseException e3) {
				e3.printStackTrace();
			}
			if (dt != null) {
				throw null;
			}
		}
		return 0;
	}
}

/*
 * Wraps the platform AppSetIdManager, fetched from a Context, in the common implementation.
 */
package androidx.privacysandbox.ads.adservices.appsetid

import android.adservices.appsetid.AppSetIdManager
import android.content.Context

class b_2 (context: Context) : AppSetIdManagerImplCommon(AppSetIdManager.get(context))

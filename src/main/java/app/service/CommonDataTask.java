/*
 * Runs one of three jobs for a CommonDataLoaderService, chosen by mode: loading its data directly,
 * deferring that load through ImageLoader.execute, or sending a local broadcast that contact info
 * is loaded.
 */
package app.service;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvalio.itelmobiledialer.service.CommonDataLoaderService;
import com.elvalio.itelmobiledialer.util.ImageLoader;

public final class CommonDataTask implements Runnable {

    public final int mode;
    public final CommonDataLoaderService service;

    public CommonDataTask(CommonDataLoaderService _service, int _type) {
        mode = _type;
        service = _service;
    }

    @Override
    public void run() {

        switch (mode) {
            case 0:
                // hands the loading over as a mode 3 task
                ImageLoader.execute(new CommonDataTask(service,3));
                break;
            case 1:
                service.loadData();
                break;
            case 2: {
                // tells local listeners that the contact info has been loaded
                Intent intent = new Intent("CONTACT_LOADED_INTENT_FILTER");
                intent.putExtra("TYPE_CONTACT_INFO_LOADED_SIGNAL", true);
                // setPackage limits delivery to the service's own package.
                intent.setPackage(service.getPackageName());
                LocalBroadcastManager.getInstance(service).sendBroadcast(intent);
                break;
            }
            default:
                service.loadData();
                break;
        }

    }

}

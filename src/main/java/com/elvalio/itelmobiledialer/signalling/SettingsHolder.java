package com.elvalio.itelmobiledialer.signalling;

import android.content.Intent;

import com.elvalio.itelmobiledialer.dialogues.DialogActivity;
import com.elvalio.itelmobiledialer.service.DialerService;
import com.elvalio.itelmobiledialer.util.ByteArray;
import com.elvalio.itelmobiledialer.util.ConfigManager;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.ads2.ConcatHelper;
import app.service.SiteChecker;
import logging.AppLog;

// The server settings (StunInfo) in force. The provider's holder becomes the current one.
public class SettingsHolder extends StunInfo {
    private static final long serialVersionUID = 1L;
    private static SettingsHolder instance;
    public transient SIPProvider provider;

    public SettingsHolder(SIPProvider provider) {
        this.provider = provider;
        instance = this;
    }

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            new SettingsHolder(null);
        }
        return instance;
    }

    public static SettingsHolder get() {
        return getInstance();
    }

    public static SettingsHolder getSettings() {
        return getInstance();
    }

    // Applies server settings sent as "NAME=value" lines naming StunInfo fields (lists comma-separated),
    // keeps them in the settings file (not a reply carrying duStunErrorMessage, for an operator code the
    // server doesn't know) and hands them to DialerService.
    public void handleMessage(String source, byte[] data, int length, int kind) {
        AppLog.logger.info("settings from %s", source);
        duStunErrorMessage.reset();
        for (String line : new String(data, 0, length, StandardCharsets.UTF_8).split("\r?\n")) {
            int eq = line.indexOf('=');
            if (eq > 0) {
                set(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        if (provider != null) {
            DialerService service = provider.dialerService;
            if (duStunErrorMessage.isEmpty()) {
                try (ObjectOutputStream out = new ObjectOutputStream(service.openFileOutput(fileName(service), 0))) {
                    out.writeObject(this);
                } catch (Exception e) {
                    AppLog.logException(e);
                }
            }
            service.setOperatorName(operatorName.toString());
            // A country the operator doesn't serve is told in the alert made for it.
            if (!restrictedCountryErrorMsg.isEmpty()) {
                Intent dialogIntent = new Intent(service, DialogActivity.class);
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("KEY_DIALOG_TYPE", DialogActivity.DialogType.COUNTRY_NOT_ALLOWED);
                dialogIntent.putExtra("KEY_DIALOG_MESSAGE", restrictedCountryErrorMsg.toString());
                service.startActivity(dialogIntent);
            }
            ConfigManager.getInstance(service).applyCustomization(null, enableCustomization);
            service.handleStunResult();
        }
    }

    // Settings file of the operator code (and site kind, see SiteChecker).
    public static String fileName(DialerService service) {
        int site = SiteChecker.getSiteIndex(DialerService.currentSite);
        return "STUN_INFO_" + service.getOpCode() + (site != 0 ? ConcatHelper.concat(site, "_") : "");
    }

    // Loads the settings file kept by an earlier start and hands DialerService the operator's name; false if
    // there is none.
    public boolean load(DialerService service) {
        try (ObjectInputStream in = new ObjectInputStream(service.openFileInput(fileName(service)))) {
            Object saved = in.readObject();
            for (Field f : StunInfo.class.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isPublic(m) && !Modifier.isStatic(m) && !Modifier.isFinal(m)) {
                    f.set(this, f.get(saved));
                }
            }
            service.setOperatorName(operatorName.toString());
            return true;
        } catch (java.io.FileNotFoundException e) {
            return false;
        } catch (Exception e) {
            AppLog.logException(e);
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void set(String name, String value) {
        try {
            Field f = StunInfo.class.getField(name);
            Class<?> t = f.getType();
            if (t == ByteArray.class) {
                f.set(this, new ByteArray(value));
            } else if (t == int.class) {
                f.setInt(this, Integer.parseInt(value));
            } else if (t == long.class) {
                f.setLong(this, Long.parseLong(value));
            } else if (t == boolean.class) {
                f.setBoolean(this, value.equals("1") || value.equalsIgnoreCase("true"));
            } else if (t == String.class) {
                f.set(this, value);
            } else if (f.getGenericType().getTypeName().equals("java.util.ArrayList<java.lang.String>")) {
                ArrayList<String> list = (ArrayList<String>) f.get(this);
                list.clear();
                for (String v : value.split(",")) {
                    if (!v.isEmpty()) {
                        list.add(v.trim());
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logger.warn("setting %s not applied: %s", name, e);
        }
    }

    // Settings that came by another route (the DNS receiver) apply as handleMessage's.
    public void handlePacket(String source, byte[] data, int length, int kind) {
        handleMessage(source, data, length, kind);
    }
}

package app.analytics;

import a6.i_2;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.v2_2;
import com.google.firebase.analytics.connector.internal.f_2;
import com.google.firebase.c_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import u8.d_2;
import app.analytics.a_2;

public class AnalyticsConnectorImpl implements a_2 {

    final p6.a_2 measurement;
    final Map<String, Object> listeners;

    private static volatile a_2 instance;

    AnalyticsConnectorImpl(p6.a_2 measurement) {
        i_2.k(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    public static a_2 getInstance(c_2 firebaseApp,
                                  Context context,
                                  d_2 subscriberHandler) {
        i_2.k(firebaseApp);
        i_2.k(context);
        i_2.k(subscriberHandler);
        i_2.k(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.u()) {
                        // 数据收集默认开关变化时同步到 measurement
                        subscriberHandler.b(com.google.firebase.a_2.class, Runnable::run, event -> {
                            boolean enabled = ((com.google.firebase.a_2) event.a()).a;
                            synchronized (AnalyticsConnectorImpl.class) {
                                i_2.k(instance);
                                ((AnalyticsConnectorImpl) instance).measurement.d(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.t());
                    }
                    instance = new AnalyticsConnectorImpl(
                            v2_2.r(context, null, null, null, bundle).s()
                    );
                }
            }
        }
        return instance;
    }

    private boolean hasListener(String origin) {
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    public a_2.a_3 a(String topic, a_2.b_2 listener) {
        i_2.k(listener);
        if (!com.google.firebase.analytics.connector.internal.b_2.a(topic)) {
            return null;
        } else if (hasListener(topic)) {
            return null;
        } else {
            p6.a_2 analyticsConnector = this.measurement;
            Object connectorListener;
            if ("fiam".equals(topic)) {
                connectorListener = new com.google.firebase.analytics.connector.internal.d_2(analyticsConnector, listener);
            } else if ("crash".equals(topic) || "".equals(topic)) {
                connectorListener = new f_2(analyticsConnector, listener);
            } else {
                connectorListener = null;
            }
            if (connectorListener == null) {
                return null;
            } else {
                this.listeners.put(topic, connectorListener);
                return new a_2.a_3() {
                };
            }
        }
    }

    @Override
    public void b(String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin, name)) {
            return;
        }
        this.measurement.c(origin, name, value);
    }

    @Override
    public void c(String origin, String name, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.b(name, bundle)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.e(origin, name, bundle)) {
            return;
        }
        com.google.firebase.analytics.connector.internal.b_2.g(origin, name, bundle);
        this.measurement.a(origin, name, bundle);
    }

}

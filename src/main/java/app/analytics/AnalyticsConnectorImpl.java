/*
 * Holds one process-wide AnalyticsConnector that forwards topic listeners, user properties and
 * events to an AppMeasurementSdk. getInstance builds it lazily under double-checked locking. For
 * the default FirebaseApp, it passes the data-collection default in the creation bundle and
 * subscribes to DataCollectionDefaultChange, so later changes turn measurement on or off.
 * setUserProperty and logEvent run their input through b_2 checks in order and drop it silently on
 * the first failure.
 */
package app.analytics;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.f_2;
import com.google.firebase.DataCollectionDefaultChange;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.firebase.events.Subscriber;

public class AnalyticsConnectorImpl implements AnalyticsConnector {

    final AppMeasurementSdk measurement;
    /**
     * Maps each topic to its wrapped listener; a ConcurrentHashMap, which allows access from
     * several threads and rejects null keys and values.
     */
    final Map<String, Object> listeners;

    /**
     * volatile so that a thread seeing it non-null outside the lock also sees the fully
     * constructed object.
     */
    private static volatile AnalyticsConnector instance;

    AnalyticsConnectorImpl(AppMeasurementSdk measurement) {
        Preconditions.checkNotNull(measurement);
        this.measurement = measurement;
        this.listeners = new ConcurrentHashMap<>();
    }

    /**
     * The first successful call fixes the instance; later calls only repeat the null checks and
     * return it, ignoring their app, context and subscriber.
     */
    public static AnalyticsConnector getInstance(FirebaseApp firebaseApp,
                                  Context context,
                                  Subscriber subscriberHandler) {
        Preconditions.checkNotNull(firebaseApp);
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(subscriberHandler);
        Preconditions.checkNotNull(context.getApplicationContext());
        if (instance == null) {
            synchronized (AnalyticsConnectorImpl.class) {
                if (instance == null) {
                    Bundle bundle = new Bundle(1);
                    if (firebaseApp.isDefaultApp()) {
                        // 数据收集默认开关变化时同步到 measurement
                        subscriberHandler.subscribe(DataCollectionDefaultChange.class, Runnable::run, event -> {
                            boolean enabled = event.getPayload().enabled;
                            // The class lock makes the handler wait while getInstance is still
                            // building on another thread; instance must be non-null when it runs.
                            synchronized (AnalyticsConnectorImpl.class) {
                                Preconditions.checkNotNull(instance);
                                ((AnalyticsConnectorImpl) instance).measurement.setMeasurementEnabled(enabled);
                            }
                        });
                        bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
                    }
                    instance = new AnalyticsConnectorImpl(
                            AppMeasurementSdk.getInstance(context, null, null, null, bundle)
                    );
                }
            }
        }
        return instance;
    }

    /**
     * An empty origin always reports no listener, so an empty topic that passes b_2.a is
     * registered again and its entry replaced.
     */
    private boolean hasListener(String origin) {
        return !origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null;
    }

    @Override
    public AnalyticsConnectorHandle registerAnalyticsConnectorListener(String topic, AnalyticsConnectorListener listener) {
        Preconditions.checkNotNull(listener);
        // Returns null, registering nothing, when the topic fails b_2.a or already has a listener.
        if (!com.google.firebase.analytics.connector.internal.b_2.a(topic)) {
            return null;
        } else if (hasListener(topic)) {
            return null;
        } else {
            AppMeasurementSdk analyticsConnector = this.measurement;
            Object connectorListener;
            // Only "fiam", "crash" and the empty topic get a wrapper; any other topic yields null
            // and is not stored.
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
                return new AnalyticsConnectorHandle() {
                };
            }
        }
    }

    @Override
    public void setUserProperty(String origin, String name, Object value) {
        if (!com.google.firebase.analytics.connector.internal.b_2.a(origin)) {
            return;
        }
        if (!com.google.firebase.analytics.connector.internal.b_2.d(origin, name)) {
            return;
        }
        this.measurement.setUserProperty(origin, name, value);
    }

    @Override
    public void logEvent(String origin, String name, Bundle bundle) {
        // A null bundle becomes an empty one, so the checks and the measurement call always
        // receive a Bundle.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Each check must pass in this order; the first false return drops the event with no
        // error.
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
        this.measurement.logEvent(origin, name, bundle);
    }

}

/*
 * Keeps a process-wide static registry of listeners keyed by integer event type and delivers
 * events to them synchronously on the calling thread. fireEvent first calls every live
 * pre-listener for the type, then every live listener, logging each listener's time and the total.
 * Listeners are held through weak references, so one with no other strong reference may be
 * collected and is then skipped, though its cleared entry stays in the list. Each data object
 * reports its own type, which fireEvent checks against the type being fired.
 */
package com.dg.mobile.framework.download.event;

import com.dg.mobile.framework.download.download.DownloadBaseBean;
import com.dg.mobile.framework.utils.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SystemEvent {
    
    /**
     * A list is created on the first add for a type and is never removed, even when empty.
     */
    private static Map<Integer, ArrayList<WeakReference<EventListener>>> mEventMap = new HashMap<Integer, ArrayList<WeakReference<EventListener>>>();
    private static Map<Integer, ArrayList<WeakReference<PreEventListener>>> mPreEventMap = new HashMap<Integer, ArrayList<WeakReference<PreEventListener>>>();
    
    public static final int EVENT_TYPE_INSTALL = 1;
    public static final int EVENT_TYPE_UNINSTALL = 2;
    public static final int EVENT_TYPE_DELETE_TASK = 3;
    public static final int EVENT_TYPE_APP_CHANGE = 4;        
    public static final int EVENT_TYPE_UPGRADE = 5;       
    public static final int EVENT_TYPE_INSTALLED_LIST_REFLESH = 6;  

    public static final int EVENT_TYPE_DOWNLOAD_CHANGE = 11;  
    public static final int EVENT_TYPE_DOWNLOAD_START = 12;  
    public static final int EVENT_TYPE_DOWNLOAD_SUCCESS = 13;  
    public static final int EVENT_TYPE_DOWNLOAD_FAILED = 14;
    public static final int EVENT_TYPE_INSTALL_SUCCESS = 15;
    public static final int EVENT_TYPE_INSTALL_FAILED = 16;
    
    
    private static final String TAG = "SystemEvent";
    
   
    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive each event
     * twice, and one removeListener call drops only one copy.
     */
    public static void addListener(int eventType, EventListener listener) {
        ArrayList<WeakReference<EventListener>> listeners = mEventMap.get(eventType);
        if(listeners == null) {
            listeners = new ArrayList<WeakReference<EventListener>>();
        }
        listeners.add(new WeakReference<EventListener>(listener));
        mEventMap.put(eventType, listeners);
    }
    
    public static void removeListener(int eventType, EventListener listener) {
        ArrayList<WeakReference<EventListener>> listeners = mEventMap.get(eventType);
        if(listeners == null) {
            return;
        }
        for(int i = 0; i < listeners.size(); i++) {
            // Compares by identity; a cleared reference yields null here, so passing null removes
            // the first collected entry.
            if(listeners.get(i).get() == listener) {
                listeners.remove(i);
                break;
            }
        }

    }
    
    /**
     * Works like addListener, but fills the map that fireEvent reads before the regular listeners.
     */
    public static void addPreListener(int eventType, PreEventListener listener) {
        ArrayList<WeakReference<PreEventListener>> listeners = mPreEventMap.get(eventType);
        if(listeners == null) {
            listeners = new ArrayList<WeakReference<PreEventListener>>();
        }
        listeners.add(new WeakReference<PreEventListener>(listener));
        mPreEventMap.put(eventType, listeners);
    }
    
    public static void removePreListener(int eventType, PreEventListener listener) {
        ArrayList<WeakReference<PreEventListener>>  listeners = mPreEventMap.get(eventType);
        if(listeners == null) {
            return;
        }
        for(int i = 0; i < listeners.size(); i++) {
            if(listeners.get(i).get() == listener) {
                listeners.remove(i);
                break;
            }
        }

    }
    
    public static void fireEvent(int eventType, EventTypeData data) {
        // Data of the wrong type throws. For example, firing EVENT_TYPE_DOWNLOAD_SUCCESS with an
        // EventTypeDownLoad whose success is false fails, because that object reports
        // EVENT_TYPE_DOWNLOAD_FAILED. Null data skips the check.
        if(data != null && data.getEventType() != eventType) {
            throw new RuntimeException("事件类型数据不匹配");
        }
        
        long startTime = System.currentTimeMillis();

        // Every pre-listener for the type runs before any regular listener, each in registration
        // order.
        ArrayList<WeakReference<PreEventListener>> preListeners = mPreEventMap.get(eventType);
        if(preListeners != null) {
            for(int i = 0; i < preListeners.size(); i++) {
                PreEventListener listener = preListeners.get(i).get();
                if(listener != null) {
                    listener.onPreEvent(eventType, data);
                }
            }
        }

        ArrayList<WeakReference<EventListener>> listeners = mEventMap.get(eventType);
        if(listeners != null) {
            // The loop indexes by position and rereads size on each pass, so a listener added for
            // this type during delivery is also called in this pass.
            for(int i = 0; i < listeners.size(); i++) {
                EventListener listener = listeners.get(i).get();
                if(listener != null) {
                	//统计监听器消耗时间
                	long startTime2 = System.currentTimeMillis();
                    listener.onEvent(eventType, data);
                    long endTime = System.currentTimeMillis();
                    LogUtil.d(TAG, "listener " + listener.getClass().getName() + ":" + (endTime - startTime2));
                }
            }
        }
        
        long endTime = System.currentTimeMillis();
        LogUtil.d(TAG, "total:" + (endTime - startTime));
    }
    
    /**
     * Fires with no data, so no type check takes place.
     */
    public static void fireEvent(int eventType) {
        fireEvent(eventType, null);
    }
    
    public interface EventListener {
        public void onEvent(int eventType, EventTypeData data);
    }
    
    public static interface PreEventListener {
        public void onPreEvent(int eventType, EventTypeData data);
    }
    
    
    /**
     * Each payload implements this, and getEventType lets fireEvent reject data fired under
     * another type.
     */
    public static interface EventTypeData {
        public int getEventType();
    }
    
    public static class EventTypeInstallData implements EventTypeData {
        public String packageName;

        @Override
        public int getEventType() {
            return EVENT_TYPE_INSTALL;
        }
    }
    
    public static class EventTypeUninstallData implements EventTypeData {
        public String packageName;

        @Override
        public int getEventType() {
            return EVENT_TYPE_UNINSTALL;
        }
    }
    
    public static class EventTypeAppChangeData implements EventTypeData {
        public String packageName;
        public boolean multiple;

        @Override
        public int getEventType() {
            return EVENT_TYPE_APP_CHANGE;
        }
        
    }
    
    public static class EventTypeDownloadStartData implements EventTypeData {
        public String resId;

        @Override
        public int getEventType() {
            return EVENT_TYPE_DOWNLOAD_START;
        }
    }
    
    /**
     * One payload class covers two event types: success selects EVENT_TYPE_DOWNLOAD_SUCCESS,
     * otherwise EVENT_TYPE_DOWNLOAD_FAILED, so success must be set before firing.
     */
    public static class EventTypeDownLoad implements EventTypeData {
        public boolean success;
        public DownloadBaseBean bean;

        @Override
        public int getEventType() {
            if(success){
            	return EVENT_TYPE_DOWNLOAD_SUCCESS;
            } else {
            	return EVENT_TYPE_DOWNLOAD_FAILED;
            }
        }
    }
    
    /**
     * Install outcomes follow the same pattern: success selects EVENT_TYPE_INSTALL_SUCCESS,
     * otherwise EVENT_TYPE_INSTALL_FAILED.
     */
    public static class EventTypeInstall implements EventTypeData {
        public boolean success;
        public DownloadBaseBean bean;

        @Override
        public int getEventType() {
            if(success){
            	return EVENT_TYPE_INSTALL_SUCCESS;
            } else {
            	return EVENT_TYPE_INSTALL_FAILED;
            }
        }
    }

}

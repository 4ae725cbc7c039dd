/*
 * Until a move carrying a full camera position arrives, getCameraPosition gives null, whereas the
 * real map always reports its current camera.
 */
package stub.map;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** 替身：高德地图的原生引擎（渲染器，JVM 上无法加载）。只做应用用到的：镜头移动后记下镜头，稍后在主线程上像地图那样回调 onCameraChangeFinish */
@Implements(value = AMap.class, isInAndroidSdk = false)
public class MapEngine {
    private AMap.OnCameraChangeListener listener;
    private CameraPosition camera;

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener l) {
        listener = l;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        CameraPosition to = update.getCameraUpdateFactoryDelegate().cameraPosition;
        if (to == null) return; // 按范围、缩放的移动不记
        camera = to;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onCameraChangeFinish(to);
        });
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }
}

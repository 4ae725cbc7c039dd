/*
 * Checks what the order detail map draws for the public user, using ShadowAMap to record positions
 * passed to AMap, which cannot be read back from the rendered map. In the first test, the
 * electrician goes online and accepts order 2002; the order is then opened as the public user, and
 * two markers are expected in a fixed order. In the second test, three positions are reported for
 * started order 2001 and the order is finished through the backend. The test then expects a
 * three-point polyline plus an end marker and a start marker.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.view.View;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.testutil.App;
import com.zalberia.electricitynurse.testutil.AppTest;
import com.zalberia.electricitynurse.testutil.Http;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static com.zalberia.electricitynurse.ui.view.order.detail.Detail.text;
import static org.junit.Assert.assertEquals;

/** J41 公众看接单电工的位置、J42 完工订单的服务轨迹（地图上的标记与折线） */
@Config(shadows = ShadowAMap.class)
public class OrderMapTest extends AppTest {
    @Test
    public void publicUserSeesTheElectriciansLastPosition() {
        Detail.locate(27.9801, 120.6902); // 电工的手机
        Fragment1 home = App.waitFragment(Detail.login(App.DG, App.DG_PSW), Fragment1.class);
        // The wait for the 下线 label confirms that going online has taken effect before the accept
        // request is sent.
        App.click(home.getView().findViewById(R.id.online));
        App.waitFor("已上线", () -> "下线".equals(text(home, R.id.online)));
        Detail.dg(Detail.ACCEPT + "2002");

        // Detail.locate is called before each login, so the electrician's coordinates are later
        // expected at marker 0 and the user's at marker 1.
        Detail.locate(28.0123, 120.6544); // 用户的手机
        OrderDetailFragment f = Detail.open(App.GZ, App.GZ_PSW, "2002", "公众");
        TextureMapView view = f.getView().findViewById(R.id.map_position);
        assertEquals(View.VISIBLE, view.getVisibility());
        // Shadow.extract returns the ShadowAMap behind this view's map; its markers list keeps the
        // order in which the app added them.
        ShadowAMap map = Shadow.extract(view.getMap());
        App.waitFor("电工和用户的标记", () -> map.markers.size() == 2);
        near(27.9801, 120.6902, map.markers.get(0));
        near(28.0123, 120.6544, map.markers.get(1));
    }

    @Test
    public void finishedOrderShowsTheWorkTrack() {
        Http dg = Detail.dg(Detail.ACCEPT + "2001", Detail.START + "2001");
        double[][] track = {{27.9801, 120.6902}, {27.9874, 120.6811}, {27.9940, 120.6720}};
        for (double[] p : track) { // 工作中电工手机上报的位置
            // Each point is posted as URL-encoded JSON with uid 1001 and type 1; the three points
            // are later expected as the polyline, in the same order.
            dg.call("/enanny/enanny/map/position?jsonEntity=" + URLEncoder.encode("{\"uid\":\"1001\",\"lat\":\"" + p[0]
                    + "\",\"lng\":\"" + p[1] + "\",\"type\":\"1\"}", StandardCharsets.UTF_8));
        }
        // Finishes the order directly on the backend with type 200, price 80 and isCash 0, without
        // going through the finish screen.
        dg.call("/enanny/enanny/order/finish?id=2001&type=200&unableType=&desc=ok&price=80&isCash=0");

        OrderDetailFragment f = Detail.open(App.GZ, App.GZ_PSW, "2001", "公众");
        TextureMapView view = f.getView().findViewById(R.id.map);
        assertEquals(View.VISIBLE, view.getVisibility());
        ShadowAMap map = Shadow.extract(view.getMap());
        App.waitFor("轨迹", () -> map.lines.size() == 1);
        List<LatLng> line = map.lines.get(0);
        assertEquals(3, line.size());
        for (int i = 0; i < 3; i++) near(track[i][0], track[i][1], line.get(i));
        // Marker order is end point first, then start point: index 0 is the last track point and
        // index 1 is the first.
        near(27.9940, 120.6720, map.markers.get(0)); // 终点、起点
        near(27.9801, 120.6902, map.markers.get(1));
    }

    /**
     * Compares latitude and longitude within 1e-6 degrees each, so a value such as 27.98010000001
     * still matches 27.9801.
     */
    private static void near(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-6);
        assertEquals(lng, p.longitude, 1e-6);
    }
}

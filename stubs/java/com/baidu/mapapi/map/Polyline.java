// Stand-in for the Baidu map SDK (com.baidu.mapapi.map.Polyline), which no registry serves: a line held
// by a BaiduMap (nothing is drawn).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
}

// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.route.BikingRouteResult), which no registry
// serves: only walking routes are searched by the stand-in, so this result never comes.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}

/*
 * Checks source objects without Robolectric. Clones must keep the URL, CRS, state, wrapX, domain,
 * port, styles and a WFS's real parameter. Sources with unset names must equal themselves, the
 * port must follow the URL's scheme, and setCrs must leave alone a CRS the caller passed earlier.
 * InternalSource.event and InternalWFS.event expose the parsed domain, port and real parameter.
 */
package vw.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.evrevik.internal.InternalSource;
import com.evrevik.internal.InternalWFS;

import vw.CRS;

public class SourceTest
{
	@Test
	public void clonesKeepUrlCrsPortParamsAndStyles() throws Exception
	{
		// Port 8080 is explicit in the URL, so the copy must report it rather than the scheme's
		// default.
		TileWMS tile = new TileWMS("http://wms.example.com:8080/geoserver/wms", "crs=EPSG:4326");
		tile.setCrs(new CRS("EPSG:4326"));
		tile.setStyles("line");
		TileWMS copy = (TileWMS) tile.clone();
		assertEquals(tile.getUrl(), copy.getUrl());
		assertEquals("EPSG:4326", copy.getCrs().code);
		assertEquals(tile.getState(), copy.getState());
		assertTrue(copy.getWrapX());
		// The domain is the host alone, without scheme, port or path.
		assertEquals("wms.example.com", InternalSource.event.getDomain(copy));
		assertEquals(8080, InternalSource.event.getPort(copy));
		assertEquals("line", copy.getStyles());

		WFS wfs = new WFS("http://wfs.example.com/wfs", "typeName=a");
		assertEquals("typeName=a", InternalWFS.event.realParam((WFS) wfs.clone()));
	}

	@Test
	public void sourcesWithUnsetNamesEqualThemselves()
	{
		WFS wfs = new WFS("http://wfs.example.com/wfs", "");
		assertTrue(wfs.equals(wfs));
		WMS wms = new WMS("http://wms.example.com/wms", "");
		assertTrue(wms.equals(wms));
		TileWMS tile = new TileWMS("http://wms.example.com/wms", "");
		assertTrue(tile.equals(tile));
		WMTS wmts = new WMTS();
		assertTrue(wmts.equals(wmts));
	}

	@Test
	public void urlsWithoutPortGiveTheProtocolsPort()
	{
		WMS wms = new WMS("https://wms.example.com/wms", "");
		assertEquals(443, InternalSource.event.getPort(wms));
		wms.setUrl("http://wms.example.com:8080/wms");
		// Setting a URL with port 8080 and then one without shows the port is recomputed each
		// time: 80 for http rather than the stale 8080.
		wms.setUrl("http://wms.example.com/wms");
		assertEquals(80, InternalSource.event.getPort(wms));
		// setVworldUrl also reparses the URL, so an https address gives 443 again.
		InternalSource.event.setVworldUrl("https://xdworld.vworld.kr/hybrid", wms);
		assertEquals(443, InternalSource.event.getPort(wms));
	}

	@Test
	public void setCrsLeavesTheCallersCrs()
	{
		CRS crs = new CRS("EPSG:4326");
		Source source = new Source();
		source.setCrs(crs);
		// Replacing the CRS must not write into the first CRS object, whose code stays EPSG:4326.
		source.setCrs(new CRS("EPSG:5186"));
		assertEquals("EPSG:4326", crs.code);
	}
}

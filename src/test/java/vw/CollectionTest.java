/*
 * Checks two behaviours of the collection types. Moving an item in a Collection must fire only the
 * whole-order callback. Cloning a Layers must give a copy whose named properties are separate from
 * the source's, while its basemap, terrain and model layers are the same instances.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest
{
	@Test
	public void aMoveIsReportedAsANewOrderNotAsADeletion()
	{
		// Each callback appends a tag here, so the list records which events fired and in what
		// order; a move reported as item changes would add reason names instead of one "order".
		final ArrayList<String> heard = new ArrayList<String>();
		Collection<String> items = new Collection<String>(new ArrayList<String>(Arrays.asList("a", "b", "c")));
		items.setCollectionEvent(new Event.CollectionEvent()
		{
			public void itemsChanged(Collection<?> collection) { heard.add("order"); }
			public void itemChanged(Collection<?> collection, CollectionEventArgs args) { heard.add(args.getWhy().name()); }
			public void clear(Collection<?> collection) { heard.add("clear"); }
		});

		items.move(2, 0);
		assertEquals(Arrays.asList("c", "a", "b"), items.getArray());
		assertEquals(Arrays.asList("order"), heard);
	}

	@Test
	public void aCopiedLayersKeepsItsSourcesLayersAndItsOwnProperties() throws Exception
	{
		Layers layers = new Layers(new ArrayList<vw.layer.SourcedLayer>());
		layers.setVisible(true);
		layers.set("name", "a");
		Layers copy = (Layers) layers.clone();
		copy.set("name", "b");
		copy.remove("name");

		assertEquals("a", layers.get("name"));
		assertNotNull(copy.getBasemap());
		assertSame(layers.getBasemap(), copy.getBasemap());
		assertSame(layers.getTerrain(), copy.getTerrain());
		assertSame(layers.getModel(), copy.getModel());
		assertTrue(copy.getVisible());
	}
}

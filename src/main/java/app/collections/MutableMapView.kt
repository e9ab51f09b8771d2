/*
 * Joins the MapSource and MutableMap contracts, so implementers must supply asMap().
 */
package app.collections

interface MutableMapView<K, V> : MapSource<K, V>, MutableMap<K, V> {

    override fun asMap(): Map<K, V>
}

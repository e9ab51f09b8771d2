package html.traverse;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;

/**
 * Static helper holder; every argument is ignored, so the result never depends on the node.
 */
public final class NodeFilters {

    /**
     * Do not take any action on a node, but continue traversing its children.
     *
     * @param source source node
     * @param depth  depth
     * @return CONTINUE
     */
    public static NodeFilter.FilterResult continueFilter(NodeFilter pass, Node source, int depth) {
        return NodeFilter.FilterResult.CONTINUE;
    }

}

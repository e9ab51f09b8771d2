package html.traverse;

import org.jsoup.nodes.Node;
import org.jsoup.select.NodeVisitor;

/**
 * Static helper holder; every argument is ignored, so traversal is never affected.
 */
public final class NoOpVisitors {

    /**
     * Do not take any action on an element when this event is encountered as the node is traversed, but continue
     * processing it.
     *
     * @param source source node
     * @param depth  depth of the current node
     */
    public static void visitNothing(NodeVisitor pass, Node source, int depth) {
        // no op
    }

}

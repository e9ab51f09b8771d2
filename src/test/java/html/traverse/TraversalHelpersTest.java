/*
 * Runs a full jsoup traversal twice, once as a NodeFilter and once as a NodeVisitor, with tail
 * calls handed to NodeFilters.continueFilter and NoOpVisitors.visitNothing. Both head counts must
 * reach all ten nodes, which shows those helpers neither prune nor stop the walk.
 */
package html.traverse;

import static org.junit.Assert.assertEquals;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Node;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeTraversor;
import org.jsoup.select.NodeVisitor;

import org.junit.Test;

public class TraversalHelpersTest {

    @Test
    public void tailsLeaveTheTraversalWhole() {
        Document doc = Jsoup.parse("<p>a<b>b</b><i>c</i></p>");
        int[] visited = {0, 0};
        NodeTraversor.filter(new NodeFilter() {
            public FilterResult head(Node node, int depth) { visited[0]++; return FilterResult.CONTINUE; }
            // If continueFilter pruned or stopped the walk, fewer heads would be counted than the
            // ten nodes.
            public FilterResult tail(Node node, int depth) { return NodeFilters.continueFilter(this, node, depth); }
        }, doc);
        doc.traverse(new NodeVisitor() {
            public void head(Node node, int depth) { visited[1]++; }
            public void tail(Node node, int depth) { NoOpVisitors.visitNothing(this, node, depth); }
        });
        // document, html, head, body, p, "a", b, "b", i, "c"
        assertEquals(10, visited[0]);
        assertEquals(10, visited[1]);
    }
}

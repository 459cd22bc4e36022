/*
 * Checks the vote posts sent when a theme is liked or unliked. A theme with a themeSource votes
 * under class theme by its theme name; one without votes under class third_party_themes by its
 * package name. The posts arrive on another thread, so the test counts what ContentServer already
 * holds and polls until two more arrive.
 */
package com.welrovan.theme;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import standin.ContentServer;
import unnamed.ThemeInfo;

/** Liking and unliking a store theme votes for it on the feedback host, under its theme name. */
@RunWith(RobolectricTestRunner.class)
public class ThemeVoteTest {
    @BeforeClass
    public static void server() throws Exception {
        ContentServer.start();
    }

    @Test
    public void likesAreVotedByThemeNameAndThirdPartyThemesByPackage() throws Exception {
        ThemeInfo store = new ThemeInfo();
        store.themeName = "Ocean";
        // Any non-null themeSource marks the store theme; thirdParty leaves it unset.
        store.themeSource = new Object();
        ThemeInfo thirdParty = new ThemeInfo();
        thirdParty.packageName = "com.example.iconpack";
        int before = ContentServer.posts().size();
        IconThemeBase.setLikeNumAdd(store);
        IconThemeBase.setLikeNumMin(thirdParty);

        List<ContentServer.Post> posts = ContentServer.posts();
        // Waits up to 200 × 100 ms, 20 seconds, for both new posts to arrive.
        for (int i = 0; i < 200 && posts.size() < before + 2; i++) {
            Thread.sleep(100);
            posts = ContentServer.posts();
        }
        String all = "";
        // Only posts after the earlier count are checked; their bodies are joined because the two
        // votes may come in either order.
        for (ContentServer.Post post : posts.subList(before, posts.size())) {
            assertTrue(post.path, post.path.equals("/feedback.example/vote.php"));
            all += post.body + "\n";
        }
        assertTrue(all, all.contains("class=theme") && all.contains("name=Ocean") && all.contains("vote=1"));
        assertTrue(all, all.contains("class=third_party_themes") && all.contains("name=com.example.iconpack") && all.contains("vote=-1"));
    }
}

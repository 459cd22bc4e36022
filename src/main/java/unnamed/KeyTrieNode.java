/*
 * A trie of SparseArrays keyed by codepoint that stores emoji metadata at the node reached by its
 * codepoint sequence. insert descends one level per codepoint, creating missing children as it
 * goes.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyTrieNode {

	public androidx.emoji2.text.EmojiMetadata value;
    public final SparseArray children;
	

	public KeyTrieNode(int size) {
		this.children = new SparseArray(size);
	}


	public final void insert(androidx.emoji2.text.EmojiMetadata keyProvider, int index, int length)  {

		int otherValue = keyProvider.getCodepointAt(index);

        // Missing children start with capacity 1.
        KeyTrieNode node = (KeyTrieNode) this.children.get(otherValue); 
		if (node == null) 
		{
			node = new KeyTrieNode(1);
            this.children.put(keyProvider.getCodepointAt(index), node);
		}

		// Recursion continues while index < length, so codepoints 0 through length are all
		// consumed. With length 1, children are created for codepoints 0 and 1, and the value is
		// stored on the second one.
		if (length > index) {
			node.insert(keyProvider, index + 1, length);
		}
		else {

			node.value = keyProvider;
		}
	}

}

// Stand-in for the cocos2d engine's node: a tag, entered and left by the director. Draws nothing.
package org.cocos2d.nodes;

public class CCNode {
	private int tag = -1;

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void onEnter() {
	}

	public void onExit() {
	}
}

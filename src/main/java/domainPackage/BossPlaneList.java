package domainPackage;

import java.util.Vector;

/**
 * The bosses in play, in the order they were added.
 */
public class BossPlaneList {

	private Vector items = new Vector();

	public void addBossUnit(BossPlane item) {
		items.addElement(item);
	}

	public BossPlane retrieveBossUnit(int index) {
		return (BossPlane) items.elementAt(index);
	}

	// Later entries move down one index.
	public void deleteBossUnitIndex(int index) {
		items.removeElementAt(index);
	}

	public int getNoItems() {
		return items.size();
	}

}

package domainPackage;

import java.util.Vector;

/**
 * The enemy planes in play, in the order they were added.
 */
public class EnemyPlaneList {

	private Vector items = new Vector();

	public void addEnemyPlane(EnemyPlane item) {
		items.addElement(item);
	}

	public EnemyPlane retrieveEnemyPlane(int index) {
		return (EnemyPlane) items.elementAt(index);
	}

	// Later entries move down one index.
	public void deleteEnemyPlaneByIndex(int index) {
		items.removeElementAt(index);
	}

	public int getNoItems() {
		return items.size();
	}

}

/*
 * Names a group of roles; the name is fixed at construction.
 */
package domain;

public class RoleGroup {

	private String name;

	public RoleGroup(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}

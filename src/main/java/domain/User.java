/*
 * Holds a user's email, password, availability flag and role groups, all set once in the
 * constructor and only read afterwards.
 */
package domain;

import java.util.List;

public class User {

	private String email;
	private String password;
	private boolean available;
	private List<RoleGroup> roleGroups;

	public User(String email, String password, boolean available, List<RoleGroup> roleGroups) {
		this.email = email;
		this.password = password;
		this.available = available;
		// Keeps the caller's list itself, which may be null.
		this.roleGroups = roleGroups;
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	public boolean isAvailable() {
		return available;
	}

	public List<RoleGroup> getRoleGroups() {
		return roleGroups;
	}
}

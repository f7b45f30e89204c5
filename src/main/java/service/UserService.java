/*
 * Looks up a user by email for other code to use.
 */
package service;

import domain.User;

public interface UserService {

	User findUser(String email);
}

/*
 * Checks that the Spring user details service, backed by a UserService reached through JNDI, lets
 * DaoAuthenticationProvider log in an available user and rejects the others.
 */
package security;

import static org.junit.Assert.*;

import domain.RoleGroup;
import domain.User;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.mock.jndi.SimpleNamingContextBuilder;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.crypto.password.NoOpPasswordEncoder;

import service.UserService;

public class AbstractSpringUserDetailsServiceTest {

	static final User ANA = new User("ana", "pw", true, Arrays.asList(new RoleGroup("admin")));

	/**
	 * Stub that returns a fixed available user for ana, an unavailable user with no role groups
	 * for bob, and null for anything else; email must not be null because equals is called on it.
	 */
	public static class UserServiceImpl implements UserService {
		public User findUser(String email) {
			return email.equals("ana") ? ANA : email.equals("bob") ? new User("bob", "pw", false, null) : null;
		}
	}

	@Test
	public void logsInAnAvailableUserByEmail() throws Exception {
		// Binds the stub under the JNDI name the service is expected to use, before the service is
		// built.
		SimpleNamingContextBuilder.emptyActivatedContextBuilder()
				.bind("java:global/security-ear/security/UserServiceImpl!service.UserService", new UserServiceImpl());
		AbstractSpringUserDetailsService<User, UserServiceImpl> service =
				new AbstractSpringUserDetailsService<User, UserServiceImpl>(UserServiceImpl.class) {};
		DaoAuthenticationProvider provider = new DaoAuthenticationProvider();
		// Passwords are compared as plain text, so pw matches.
		provider.setPasswordEncoder(NoOpPasswordEncoder.getInstance());
		provider.setUserDetailsService(service);
		Authentication auth = provider.authenticate(new UsernamePasswordAuthenticationToken("ana", "pw"));
		// Role group admin should come out as authority ADMIN, and the principal should wrap the
		// same User instance.
		assertEquals("ADMIN", auth.getAuthorities().iterator().next().getAuthority());
		assertSame(ANA, ((UserSpringFramework) auth.getPrincipal()).getUser());
		// Both the unavailable bob and the unknown email should fail with BadCredentialsException.
		assertThrows(BadCredentialsException.class, () -> provider.authenticate(new UsernamePasswordAuthenticationToken("bob", "pw")));
		assertThrows(BadCredentialsException.class, () -> provider.authenticate(new UsernamePasswordAuthenticationToken("nobody", "pw")));
	}
}

/*
 * Adapts the application's user service to Spring Security's user lookup. Each login looks up the
 * user service through JNDI and loads the user by email. The user is then wrapped with its
 * upper-cased role-group names as authorities. Subclasses supply the concrete service class, whose
 * simple name forms part of the JNDI path.
 */
package security;

import domain.RoleGroup;
import domain.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

import service.UserService;

import web.configuration.WebConfiguration;

public abstract class AbstractSpringUserDetailsService<T extends User, S extends UserService>
		implements UserDetailsService {

	private WebConfiguration configuration = new WebConfiguration();
	private Class<S> userServiceImpl;

	public AbstractSpringUserDetailsService(Class<S> userServiceImpl) {
		this.userServiceImpl = userServiceImpl;
	}

	/**
	 * A missing user and an unavailable user both raise UsernameNotFoundException with the email,
	 * so callers cannot tell the two apart.
	 */
	public UserDetails loadUserByUsername(String email) throws UsernameNotFoundException {
		User user = getUserService().findUser(email);
		if (user != null && user.isAvailable()) {
			return new UserSpringFramework(user, getRoleGroups(user));
		} else {
			throw new UsernameNotFoundException(email);
		}
	}

	@SuppressWarnings("unchecked")
	private S getUserService() {
		try {
			// A new context and lookup run on every call, and nothing is cached between logins.
			InitialContext ic = new InitialContext();
			return (S) ic.lookup(getLookupPath());
		} catch(NamingException e) {
			e.printStackTrace();
			return null;
		}
	}

	private String getLookupPath() {
		// With EAR name "app", application name "web" and service class UserServiceBean, this
		// gives java:global/app/web/UserServiceBean!service.UserService.
		return "java:global/" + configuration.getEarProjectName() + "/" + configuration.getApplicationName() + "/" +
				userServiceImpl.getSimpleName() + "!" + UserService.class.getName();
	}

	private Collection<? extends GrantedAuthority> getRoleGroups(User user) {
		List<SimpleGrantedAuthority> authorities = new ArrayList<SimpleGrantedAuthority>();
		for (RoleGroup g : user.getRoleGroups()) {
			// A role group named "admin" becomes the authority "ADMIN".
			authorities.add(new SimpleGrantedAuthority(g.getName().toUpperCase()));
		}
		return authorities;
	}
}

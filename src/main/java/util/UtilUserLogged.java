package util;

import javax.faces.context.FacesContext;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

import security.UserSpringFramework;

public class UtilUserLogged {

	/**
	 * Expects the request principal to be a Spring username/password token holding a
	 * UserSpringFramework, and returns null when no one is authenticated.
	 */
	public static UserSpringFramework getUserLoggedIn(FacesContext context) {
		UserSpringFramework userLoggedIn = null;
		UsernamePasswordAuthenticationToken auth =
				(UsernamePasswordAuthenticationToken) context.getExternalContext().getUserPrincipal();
	    if(auth != null && auth.getPrincipal() != null) {
	    	userLoggedIn = (UserSpringFramework)auth.getPrincipal();
	    }
	    return userLoggedIn;
	}
}

/*
 * Checks that the logged-in user is read from the JSF request's principal.
 */
package util;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import domain.User;

import java.util.Collections;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.junit.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;

import security.UserSpringFramework;

public class UtilUserLoggedTest {

	@Test
	public void returnsTheLoggedInUserOrNull() {
		FacesContext context = mock(FacesContext.class);
		ExternalContext external = mock(ExternalContext.class);
		when(context.getExternalContext()).thenReturn(external);
		// The mocked external context has no principal yet, so null is expected.
		assertNull(UtilUserLogged.getUserLoggedIn(context));
		UserSpringFramework user = new UserSpringFramework(new User("ana", "pw", true, null), Collections.emptyList());
		// With an authentication token as principal, the UserSpringFramework it wraps should come
		// back as the same instance.
		when(external.getUserPrincipal()).thenReturn(new UsernamePasswordAuthenticationToken(user, null));
		assertSame(user, UtilUserLogged.getUserLoggedIn(context));
	}
}

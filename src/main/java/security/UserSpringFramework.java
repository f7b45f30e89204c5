/*
 * Extends Spring Security's User with the domain user it was built from. The domain email serves
 * as the username, so code holding the principal can reach the full domain user.
 */
package security;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class UserSpringFramework extends User {

    private static final long serialVersionUID = 9035562524982034927L;

    private domain.User user;

    public UserSpringFramework(domain.User user, Collection<? extends GrantedAuthority> roleGroups) {
        super(user.getEmail(), user.getPassword(), roleGroups);
        this.user = user;
    }

    public domain.User getUser() {
        return user;
    }
}

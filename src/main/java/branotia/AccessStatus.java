/*
 * Fixed set of four access states that a feature or user can be in.
 */
package branotia;

import java.io.Serializable;

public enum AccessStatus implements Serializable { 
  DISABLED, ENABLED, NO_PERMISSION, UNKNOWN; 
}

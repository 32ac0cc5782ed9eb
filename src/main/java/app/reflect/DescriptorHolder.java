/*
 * Contract for objects that can hand back a DeclarationDescriptor.
 */
package app.reflect;

import descriptors.DeclarationDescriptor;

public interface DescriptorHolder {
    DeclarationDescriptor getDescriptor();
}

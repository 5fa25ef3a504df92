/*
 * Empty package-private class with no members, fields or behaviour.
 */
package app.di.component;

class ComponentStub {

}

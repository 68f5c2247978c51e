// Stand-in for the ARIAlib B4A library (anywheresoftware.b4a.ariagplib): menu creates it and never uses it.
package anywheresoftware.b4a.ariagplib;

public class ARIAlib {
}

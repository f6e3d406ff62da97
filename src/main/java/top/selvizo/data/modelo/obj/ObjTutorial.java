package top.selvizo.data.modelo.obj;

/**
 * Banderas del tutorial por pantalla (true = se muestra la ayuda), guardadas en SPreferencesApp.
 */
public class ObjTutorial {
    public boolean bContenido, bDetalle, bEdicion;
}

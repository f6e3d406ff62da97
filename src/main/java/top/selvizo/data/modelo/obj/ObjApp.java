package top.selvizo.data.modelo.obj;

/**
 * Datos de la aplicación que envía el servicio web (getWSAplicacion); se guarda en SPreferencesApp.
 * iActivo 2 = pruebas; iTPA = alcance de la publicidad (ObjConstante.PUB_ALCANCE_*); colores en hexadecimal.
 */
public class ObjApp {
    public int iId, iActivo, iTAu, iTPA, iTem;
    public String sNombre = "", sDescripcion = "", sIcono = "", sLogo = "", sLink = "", sMiWeb = "";
    public String sAutor = "", sAutorDescripcion = "", sAutorImagen = "";
    public String sCPrimario = "", sCSecundario = "", sCIcono = "";
}

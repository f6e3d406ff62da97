package top.selvizo.data.modelo.obj;

/**
 * Registro de uso que se envía al servidor: iTRe tipo de registro (3 = búsqueda), sDescripcion lo buscado.
 */
public class ObjRegistro {
    public int iUsu, iApl, iPer, iTRe;
    public String sDescripcion = "", sVersionApp = "";
}

package top.selvizo.data.modelo.obj;

/**
 * Archivo (imagen) subido o elegido: nombre y ruta local o del servidor.
 */
public class ObjArchivo {
    public int iId;
    public String sNombre = "", sRuta = "";
}

package top.selvizo.data.modelo.obj;

import java.util.ArrayList;

/**
 * Pestaña de contenido: una publicación con iApartado 0 y las sub-pestañas que cuelgan de su iPosicion.
 */
public class ObjPestanaContenido {
    public int iPosicion;
    public String sTitulo = "", sImagen = "";
    public ArrayList<ObjSubPestana> lstSubPestanas = new ArrayList<>();
}

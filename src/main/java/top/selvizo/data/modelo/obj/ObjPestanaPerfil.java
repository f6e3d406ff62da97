package top.selvizo.data.modelo.obj;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjPerfil;

/**
 * Pestaña de la pantalla de perfiles: un tipo de perfil (iId = ObjPerfil.iTPe) con sus perfiles.
 */
public class ObjPestanaPerfil {
    public int iId;
    public String sTitulo = "";
    public ArrayList<ObjPerfil> lstPerfiles = new ArrayList<>();
}

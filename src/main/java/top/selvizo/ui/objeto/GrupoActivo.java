package top.selvizo.ui.objeto;

import java.util.ArrayList;

import top.selvizo.data.modelo.sql.ObjContenido;
import top.selvizo.data.modelo.sql.ObjUsuarioGrupo;

/**
 * Grupo en uso en la pantalla Grupo: el grupo (un contenido), sus contenidos, las listas que se
 * comparten en el y sus integrantes.
 */
public class GrupoActivo {
    public ObjContenido oGrupo = new ObjContenido();
    public ArrayList<ObjContenido> lstContenidos = new ArrayList<>();
    public ArrayList<ObjContenido> lstListas = new ArrayList<>();
    public ArrayList<ObjUsuarioGrupo> lstIntegrantes = new ArrayList<>();
}
